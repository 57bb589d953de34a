package com.lorronia.fangfaner.utils

// The one-key login helper, under the name OfficeDetailActivity uses.
typealias LoginPresenter = FastLoginPresenter
