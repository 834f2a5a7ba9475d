// Stand-in for BasePopup 2.x (com.github.razerdp:BasePopup): the animation members the app calls.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.Interpolator;

public abstract class BaseAnimationConfig<T extends BaseAnimationConfig> {

    Interpolator interpolator;

    @SuppressWarnings("unchecked")
    public T interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return (T) this;
    }

    abstract Animation build(boolean show);
}
