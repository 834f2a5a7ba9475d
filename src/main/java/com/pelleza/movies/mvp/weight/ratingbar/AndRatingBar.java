/*
 * A rating bar fixed to five stars in whole steps, with max equal to the star count so that
 * progress reads directly as stars.
 */
package com.pelleza.movies.mvp.weight.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Five whole stars; the progress is the number of stars given.
 */
public class AndRatingBar extends AppCompatRatingBar {

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setMax(5);
        setStepSize(1f);
    }
}
