// Stand-in for BasePopup 2.x (com.github.razerdp:BasePopup): the animation members the app calls.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** Grows the view from its centre on show, and shrinks it back on dismiss. */
public class ScaleConfig extends BaseAnimationConfig<ScaleConfig> {

    public static final ScaleConfig CENTER = new ScaleConfig();

    @Override
    Animation build(boolean show) {
        float from = show ? 0f : 1f;
        float to = show ? 1f : 0f;
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        return animation;
    }
}
