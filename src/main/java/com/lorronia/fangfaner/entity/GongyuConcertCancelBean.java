/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.lorronia.fangfaner.entity;

public class GongyuConcertCancelBean {
}
