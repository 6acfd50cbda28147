// Stand-in for konfetti 1.2.0 emitters.RenderSystem (obfuscated): holds what a particle system
// would render; nothing is rendered.
package v.a.a.c;

public final class b {
    private final v.a.a.f.a location;
    private final v.a.a.f.b velocity;
    private final v.a.a.e.c[] sizes;
    private final v.a.a.e.b[] shapes;
    private final int[] colors;
    private final v.a.a.e.a config;
    private final c emitter;

    public b(v.a.a.f.a location, v.a.a.f.b velocity, v.a.a.e.c[] sizes, v.a.a.e.b[] shapes,
            int[] colors, v.a.a.e.a config, c emitter) {
        this.location = location;
        this.velocity = velocity;
        this.sizes = sizes;
        this.shapes = shapes;
        this.colors = colors;
        this.config = config;
        this.emitter = emitter;
    }
}
