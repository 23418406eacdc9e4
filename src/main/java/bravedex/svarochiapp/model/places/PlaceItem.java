package bravedex.svarochiapp.model.places;

/**
 * Implemented by entries that can appear in a place list.
 */
public interface PlaceItem {

	// Whether this item is a section header
	public boolean isSection();
}
