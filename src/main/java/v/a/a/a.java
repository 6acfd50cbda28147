/*
 * Holds the state of one item drawn with a Paint: location, velocity, acceleration, color, size,
 * shape, ttl and fadeOut, plus values derived once in the constructor. The constructor takes a bit
 * mask whose bits 16, 32, 64 and 128 replace ttl, fadeOut, acceleration and velocity with
 * defaults. It then rejects a null size, shape or acceleration, stores the arguments, scales a
 * value read from size by the system display density and sets the Paint to the given color.
 */
package v.a.a;

import android.content.res.Resources;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

import v.a.a.e.c;
import v.a.a.e.d;

public final class a {
    public d o;
    public final int j;
    public float b;
    public float f;
    public d i;
    public final Paint c_3;
    public final v.a.a.e.b l;
    public final c k;
    public long m;
    public float e;
    public float g;
    public float d;
    public d p;
    public final float a;
    public final boolean n;
    public int h_2;

    public a(d location, int color, c size, v.a.a.e.b shape, long ttl, boolean fadeOut, d acceleration, d velocity, int mask) {
        // Bits of mask select default values for the omitted arguments.
        if ((mask & 16) != 0) {
            // Example: mask 48 (16 + 32) sets ttl to -1 and fadeOut to true, while the passed
            // acceleration and velocity are kept.
            ttl = -1L;
        }
        if ((mask & 32) != 0) {
            fadeOut = true;
        }
        if ((mask & 64) != 0) {
            acceleration = new d(0.0f, 0.0f);
        }
        if ((mask & 128) != 0) {
            velocity = new d(0.0f, 0.0f);
        }
        // The null checks run after the defaults are applied, so an acceleration omitted through
        // bit 64 never fails here. location and velocity are not checked.
        if (size == null) {
            Intrinsics.checkNotNullParameter(size, "size");
            throw null;
        } else if (shape == null) {
            Intrinsics.checkNotNullParameter(shape, "shape");
            throw null;
        } else if (acceleration != null) {
            this.i = location;
            this.j = color;
            this.k = size;
            this.l = shape;
            this.m = ttl;
            this.n = fadeOut;
            this.o = acceleration;
            this.p = velocity;
            this.a = this.k.b;
            float baseSize = this.k.a_4;
            Resources system = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
            // Uses the density of the system resources, not of any particular display context.
            // With density 2.0 and a value of 10 read from size, b is 20, and f starts at the same
            // 20.
            this.b = system.getDisplayMetrics().density * baseSize;
            this.c_3 = new Paint();
            this.d = 1.0f;
            this.f = this.b;
            this.g = 60.0f;
            this.h_2 = 255;
            Resources system2 = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
            // With density 2.0, base is 0.58, so d becomes u.p.c.a.a() * 1.74 + 0.58 and replaces
            // the 1.0 set earlier.
            float base = system2.getDisplayMetrics().density * 0.29f;
            u.p.c.a defaultRandom = u.p.c.b_3;
            this.d = (u.p.c.a.a() * (3 * base)) + base;
            this.c_3.setColor(color);
        } else {
            Intrinsics.checkNotNullParameter(acceleration, "acceleration");
            throw null;
        }
    }
}
