package com.brabenex.order.world.illuminaticonspiracy;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part that Android does on a device: here, its media service knows the game's sounds.
 */
final class Host {

    private Host() {
    }

    static void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }
}
