package jp.co.cabeat.game.selection.view;

/**
 * Stand-in for the game-selection ad SDK's GIF view: a type only, for a field that is never used.
 */
public class GifMovieView {
}
