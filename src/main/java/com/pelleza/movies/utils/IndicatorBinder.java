/*
 * Keeps a MagicIndicator in step with a ViewPager2. It registers a page change callback that
 * passes selection, scroll offset and scroll state to the indicator unchanged. Calling bind twice
 * on one pager registers two callbacks, so each event reaches the indicator twice.
 */
package com.pelleza.movies.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndicatorBinder {

    public static void bind(MagicIndicator indicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
