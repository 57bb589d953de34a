/*
 * Loops a drift-and-fade motion on an ImageView. Each variant posts its work, so the view's size
 * is read later and not at call time, and builds separate animators for translationX, translationY
 * and alpha. startAnimator runs each animator for 2000 ms with infinite restarts, which keeps all
 * three in step. Top and Bottom differ in direction and alpha phase, and the other functions only
 * forward to the extensions.
 */
@file:JvmName("VrAnimationsKt")

package com.lorronia.fangfaner.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.ImageView

fun ImageView.vrAnimationBottom() {
    post {
        val movX = ObjectAnimator.ofFloat(this, "translationX", translationX, width / 10f, translationX)
        val movY = ObjectAnimator.ofFloat(this, "translationY", translationY, height * -1 / 10f, translationY)
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.6f, 0.6f, 0.6f, 1f)
        movX.startAnimator()
        movY.startAnimator()
        alpha.startAnimator()
    }
}

fun ImageView.vrAnimationTop() {
    post {
        // Here width / 10 is integer division done before the float multiply, so width 205 gives
        // -20f, while the Bottom variant's width / 10f gives 20.5f.
        val movX: ObjectAnimator = ObjectAnimator.ofFloat(this, "translationX", translationX, width / 10 * -1f, width / 10 * -1f, width / 10 * -1f, translationX)
        val movY = ObjectAnimator.ofFloat(this, "translationY", translationY, height / 10f, height / 10f, height / 10f, translationY)
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 0.6f, 1f, 1f, 1f, 0.6f)
        movX.startAnimator()
        movY.startAnimator()
        alpha.startAnimator()
    }
}

// Java callers use VrAnimationsKt.vrAnimationTop(view), Kotlin callers also vrAnimationTop(view) and
// VrAnimationUtils.vrAnimationTop(view).
@JvmName("vrAnimationTopOf")
fun vrAnimationTop(view: ImageView) = view.vrAnimationTop()

/**
 * Renamed on the JVM because the extension vrAnimationBottom compiles to the same static
 * vrAnimationBottom(ImageView) in VrAnimationsKt.
 */
@JvmName("vrAnimationBottomOf")
fun vrAnimationBottom(view: ImageView) = view.vrAnimationBottom()

object VrAnimationUtils {
    fun vrAnimationTop(view: ImageView) = view.vrAnimationTop()

    fun vrAnimationBottom(view: ImageView) = view.vrAnimationBottom()
}

fun ObjectAnimator.startAnimator() {
    repeatCount = ValueAnimator.INFINITE
    repeatMode = ValueAnimator.RESTART
    duration = 2000L
    start()
}
