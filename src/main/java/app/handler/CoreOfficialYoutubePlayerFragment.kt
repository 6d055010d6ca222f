package app.handler

import com.google.android.youtube.player.YouTubePlayerSupportFragment

/**
 * The official YouTube player's fragment, which CoreYoutubeActivity puts in flPlayerContainer for a
 * YouTubePlayerController to initialize.
 */
class CoreOfficialYoutubePlayerFragment : YouTubePlayerSupportFragment()

typealias PlayerFragment = CoreOfficialYoutubePlayerFragment
