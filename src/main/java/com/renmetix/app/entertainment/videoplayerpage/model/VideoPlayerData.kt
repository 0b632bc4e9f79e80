package com.renmetix.app.entertainment.videoplayerpage.model

/**
 * A row of the player page: type 0 is the playing video's content, 1 an episode; data is its VideoModel.
 */
class VideoPlayerData(val type: Int, val data: Any)
