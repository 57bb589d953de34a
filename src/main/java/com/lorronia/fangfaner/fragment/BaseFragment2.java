/*
 * Abstract fragment base that adds nothing to BaseFragment; both filter fragments here extend it.
 */
package com.lorronia.fangfaner.fragment;

import com.drarodor.androidbaselibrary.base.BaseFragment;

public abstract class BaseFragment2 extends BaseFragment {
}
