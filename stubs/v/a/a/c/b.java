// Stand-in for konfetti 1.2.0 emitters.RenderSystem (obfuscated): would render a particle system;
// nothing is rendered.
package v.a.a.c;

public final class b {
    /**
     * This constructor is empty, whereas konfetti's RenderSystem creates and moves particles.
     */
    public b(v.a.a.f.a location, v.a.a.f.b velocity, v.a.a.e.c[] sizes, v.a.a.e.b[] shapes,
            int[] colors, v.a.a.e.a config, c emitter) {
    }
}
