// Stand-in for konfetti 1.2.0 listeners.OnParticleSystemUpdateListener (obfuscated):
// a(view, system, activeSystems) = onParticleSystemStarted.
package v.a.a.d;

import nl.dionsegijn.konfetti.KonfettiView;

public interface a {
    /**
     * This stub has only the start callback, whereas konfetti's listener also has
     * onParticleSystemEnded.
     */
    void a(KonfettiView view, v.a.a.b system, int activeSystems);
}
