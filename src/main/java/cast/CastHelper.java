package cast;

/**
 * Held by com.dordezo.prasarbharati.ui.CastActivity, which calls none of its members: the cast
 * work itself is done by app.player.CastActivity around a player and its route button.
 */
public class CastHelper {
}
