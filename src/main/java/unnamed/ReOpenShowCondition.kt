package unnamed

import javax.inject.Inject

/**
 * The application's hold on the rule for an app-open ad when the user returns to the app; the
 * application is given one at start and calls nothing on it.
 */
class ReOpenShowCondition @Inject constructor()
