package i.d.b.b.c;

// Stand-in for material's com.google.android.material.animation.AnimationUtils (shrunk names).

public class a {

    /** lerp(start, end, fraction) for ints: start + round(fraction * (end - start)). */
    public static int a(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
