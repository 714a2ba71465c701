/*
 * Room entity for the ClickUpgradeDescription table; all of its columns come from
 * AbstractUpgradeDescription.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.Entity;

import com.brabenex.order.world.illuminaticonspiracy.bean.generic.AbstractUpgradeDescription;

@Entity(tableName = "ClickUpgradeDescription")
public class ClickUpgradeDescription extends AbstractUpgradeDescription {

}
