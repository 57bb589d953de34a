/*
 * A package-private Runnable whose run method does nothing, for callers that require a task but
 * need no action.
 */
package com.lorronia.fangfaner.utils;

final class NoOpRunnable implements Runnable {
  @Override
  public void run() {
  }
}
