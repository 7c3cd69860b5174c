package snap;

/**
 * A layout manager that names the item a list should settle on.
 */
public interface SnapLayoutManager {

    // The item to settle on when the list stops between items.
    int getFixScrollPosition();

    // The item a fling with this velocity should end on.
    int getPositionForVelocity(int velocityX, int velocityY);
}
