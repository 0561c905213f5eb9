/*
 * Implements all five Transition.TransitionListener callbacks with empty bodies. A subclass given
 * to Transition.addListener can then override only the events it reacts to.
 */
package com.belsaza.EnglishStories.adapters;

import android.transition.Transition;

/**
 * A TransitionListener whose methods do nothing, so that a caller overrides only the one it needs.
 */
public class TransitionAdapter implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
