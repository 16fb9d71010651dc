/*
 * Builds a server config spec that holds one bounded stress-impact value under a "kinetics"
 * section. SERVER exposes the value and SERVER_SPEC is the spec that gets registered.
 */
package com.garvatro.registry;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModConfigs
{
    public static final Server SERVER;
    public static final ModConfigSpec SERVER_SPEC;

    /**
     * Server must be constructed before build(), because the spec only contains values defined on
     * the builder up to that call.
     */
    static
    {
        final ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        SERVER = new Server(builder);
        SERVER_SPEC = builder.build();
    }

    private ModConfigs()
    {
    }

    public static final class Server
    {
        public final ModConfigSpec.DoubleValue kineticStressImpact;

        private Server(final ModConfigSpec.Builder builder)
        {
            // push and pop must stay paired, and they place the value at
            // kinetics.kineticStressImpact.
            builder.push("kinetics");
            // It defaults to 0.0, and loaded values outside 0.0 to 64.0 are rejected by the range
            // check.
            this.kineticStressImpact = builder
                    .comment("Stress impact applied by each Simple Gearbox kinetic block. 0.0 matches the low-cost specification; 1.0 mimics Create's gearbox-style 1 SU per RPM behavior.")
                    .defineInRange("kineticStressImpact", 0.0D, 0.0D, 64.0D);
            builder.pop();
        }
    }
}
