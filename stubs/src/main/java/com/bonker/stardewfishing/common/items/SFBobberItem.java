// Stand-in for Stardew Fishing's SFBobberItem: a bobber attached to a rod, worn down with use.
package com.bonker.stardewfishing.common.items;

import net.minecraft.world.item.Item;

public class SFBobberItem extends Item {
    public SFBobberItem(Properties properties) {
        super(properties);
    }
}
