package viewmodel;

/**
 * The main screen's badge: the stored notifications that the notifications screen lists, so the
 * count on the bell matches what it opens.
 */
public class MainViewModel extends NotificationsViewModel {
}
