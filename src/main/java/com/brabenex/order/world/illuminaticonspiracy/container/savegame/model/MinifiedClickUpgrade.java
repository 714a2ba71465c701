package com.brabenex.order.world.illuminaticonspiracy.container.savegame.model;

/**
 * Class used to save the minimum information about the click upgrades instead of the entire objects
 */
public class MinifiedClickUpgrade extends MinifiedAbstractUpgrade{
}
