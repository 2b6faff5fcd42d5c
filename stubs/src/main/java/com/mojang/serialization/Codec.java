// Stand-in for Mojang DataFixerUpper's Codec, named only as a registry entry type.
package com.mojang.serialization;

public interface Codec<A> {
}
