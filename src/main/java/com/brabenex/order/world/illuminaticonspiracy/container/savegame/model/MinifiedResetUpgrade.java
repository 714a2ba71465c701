/*
 * Saved reset upgrade entry; id, enabled and level come from its base.
 */
package com.brabenex.order.world.illuminaticonspiracy.container.savegame.model;

public class MinifiedResetUpgrade extends MinifiedAbstractUpgrade{
}
