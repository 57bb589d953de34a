// Stand-in for the Tencent push SDK's XGPushClickedResult: a notification that was tapped.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
