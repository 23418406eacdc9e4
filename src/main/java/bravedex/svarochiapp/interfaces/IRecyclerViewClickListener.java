package bravedex.svarochiapp.interfaces;

/**
 * Receives a click on a list row, by its adapter position.
 */
public interface IRecyclerViewClickListener {
    void onItemClick(int position);
}
