// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry serves:
// the members the app calls. Titles sit side by side; the selected one is drawn on the
// indicator colour in the clip colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator implements IPagerIndicator {

    private int color;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
    }

    /**
     * Ignored, like setYOffset: no line is drawn.
     */
    public void setLineHeight(float lineHeight) {
    }

    public void setYOffset(float yOffset) {
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Keeps only the first colour, unlike the library.
     */
    public void setColors(Integer... colors) {
        this.color = colors[0];
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getRoundRadius() {
        return roundRadius;
    }
}
