// Stand-in for BasePopup 2.x (com.github.razerdp:BasePopup): the animation members the app calls.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public final class AnimationHelper {

    private AnimationHelper() {
    }

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder extends AnimationApi<AnimationBuilder> {

        public Animation toShow() {
            return build(true);
        }

        public Animation toDismiss() {
            return build(false);
        }

        private Animation build(boolean show) {
            AnimationSet set = new AnimationSet(false);
            for (BaseAnimationConfig config : configs) {
                set.addAnimation(config.build(show));
            }
            // Every set lasts a fixed 300 ms; this stub offers no per-config duration.
            set.setDuration(300);
            return set;
        }
    }
}
