/*
 * Describes one watchlist change as a kind, a WatchlistTO and an instrument list. Each setter
 * picks the kind and fills the fields that kind uses. It serializes for protocol version 76 and up
 * in the order kind, list, watchlist, and supports the same null-based diffs as the other transfer
 * objects. The shared read-only instance is the blank base, and a request equal to it counts as
 * invalid.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;

public class UpdateWatchlistRequestTO extends ChangeRequest implements Diffable {
  /**
   * Blank base, frozen by the static block, which runs after the field defaults are set.
   */
  public static final UpdateWatchlistRequestTO instance = new UpdateWatchlistRequestTO();
  private UpdateWatchlistTypeEnum state = UpdateWatchlistTypeEnum.UNDEFINED;
  private WatchlistTO data = WatchlistTO.INSTANCE;
  private ElementList target = ElementList.EMPTY_LIST;

  /**
   * CREATE carries the snapshot's watchlist and its instruments.
   */
  public void setSnapshot(WatchlistSnapshot snapshot) {
    this.state = UpdateWatchlistTypeEnum.CREATE;
    this.data = snapshot.toWatchlist();
    this.target = snapshot.getInstruments();
  }

  /**
   * UPDATE_METADATA sends only the id and name in a new WatchlistTO; target keeps whatever it held
   * before.
   */
  public void setMetadata(WatchlistIdTO id, String name) {
    this.state = UpdateWatchlistTypeEnum.UPDATE_METADATA;
    WatchlistTO watchlist = new WatchlistTO();
    watchlist.setIdentifier(id);
    watchlist.setName(name);
    this.data = watchlist;
  }
  
  /**
   * UPDATE_CONTENTS pairs an id-only watchlist with the full instrument list.
   */
  public void updateContents(WatchlistIdTO id, ElementList instruments) {
    this.state = UpdateWatchlistTypeEnum.UPDATE_CONTENTS;
    WatchlistTO watchlist = new WatchlistTO();
    watchlist.setIdentifier(id);
    this.data = watchlist;
    this.target = instruments;
  }
  
  /**
   * REMOVE needs only the id; target is left as it was.
   */
  public void remove(WatchlistIdTO id) {
    this.state = UpdateWatchlistTypeEnum.REMOVE;
    WatchlistTO watchlist = new WatchlistTO();
    watchlist.setIdentifier(id);
    this.data = watchlist;
  }
  
  public UpdateWatchlistTypeEnum getState() {
    return state;
  }

  public WatchlistTO getData() {
    return data;
  }

  public ElementList getTarget() {
    return target;
  }

  /**
   * DUPLICATE names the source watchlist by id only.
   */
  public void duplicate(WatchlistIdTO id) {
    this.state = UpdateWatchlistTypeEnum.DUPLICATE;
    WatchlistTO idTO = new WatchlistTO();
    idTO.setIdentifier(id);
    this.data = idTO;
  }

  static {
    instance.makeReadOnly();
  }

  @Override
  public boolean isValid() {
    // A request whose fields still equal the blank defaults, for example one on which no setter
    // ran, is invalid.
    return !this.equals(UpdateWatchlistRequestTO.instance);
  }

  @Override
  public DiffableObject blank() {
    return instance;
  }
  
  @Override
  public String toString() {
    return new StringBuffer("UpdateWatchlistRequestTO{")
      .append(this.state)
      .append(": ")
      .append(this.data)
      .append("}").toString();
  }

  protected void copyTo(UpdateWatchlistRequestTO requestTO) {
    super.copyTo(requestTO);
    UpdateWatchlistRequestTO object = (UpdateWatchlistRequestTO)requestTO;
    object.state = this.state;
    object.data = this.data;
    object.target = this.target;
  }

  @Override
  public void readFrom(DataReader dataReader) throws IOException {
    final int version = dataReader.getRegistrySize();
    if(version < 76) throw new java.io.InvalidObjectException(
      new StringBuffer("Unable to serialize/deserialize this class for protocol version ")
        .append(version)
        .toString()
    );
    super.readFrom(dataReader);
    // The read order state, target, data matches writeTo; changing one side alone misreads the
    // stream.
    this.state = (UpdateWatchlistTypeEnum)dataReader.readCustomSerializable();
    this.target = (ElementList)dataReader.readCustomSerializable();
    this.data = (WatchlistTO)dataReader.readCustomSerializable();
  }

  @Override
  public void writeTo(DataWriter dataWriter) throws IOException {
    final int version = dataWriter.getRegistrySize();
    if(version < 76) throw new java.io.InvalidObjectException(
      new StringBuffer("Unable to serialize/deserialize this class for protocol version ")
        .append(version)
        .toString()
    );
    super.writeTo(dataWriter);
    dataWriter.writeObject(this.state);
    dataWriter.writeObject(this.target);
    dataWriter.writeObject(this.data);
  }

  @Override
  protected void subtractFrom(DiffableObject diffableObject) {
    super.subtractFrom(diffableObject);
    UpdateWatchlistRequestTO object = (UpdateWatchlistRequestTO) diffableObject;
    // Unchanged fields become null so only the differences remain; addTo refills them from the
    // base.
    state = (UpdateWatchlistTypeEnum) TransferObjects.nullIfEqual(state, object.state);
    target = (ElementList) TransferObjects.nullIfEqual(target, object.target);
    data = (WatchlistTO) TransferObjects.nullIfEqual(data, object.data);
  }

  @Override
  protected void addTo(DiffableObject diffableObject) {
    super.addTo(diffableObject);
    UpdateWatchlistRequestTO object = (UpdateWatchlistRequestTO) diffableObject;
    state = (UpdateWatchlistTypeEnum)TransferObjects.firstNonNull(state, object.state);
    target = (ElementList)TransferObjects.firstNonNull(target, object.target);
    data = (WatchlistTO)TransferObjects.firstNonNull(data, object.data);
  }

  @Override
  public boolean equals(Object o) {
    if(!super.equals(o)) return false;
    UpdateWatchlistRequestTO other = (UpdateWatchlistRequestTO) o;
    if (state != null ? !state.equals(other.state) : other.state != null) return false;
    if (target != null ? !target.equals(other.target) : other.target != null) return false;
    if (data != null ? !data.equals(other.data) : other.data != null) return false;
    return true;
  }

  @Override
  public boolean isLocal() {
    // Reports true for every instance.
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (target != null ? target.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public boolean makeReadOnly() {
    if(super.makeReadOnly()) {
      // Freezes the kind, list and watchlist after super's first switch to read-only.
      state.makeReadOnly();
      target.makeReadOnly();
      data.makeReadOnly();
      return true;
    }
    return false;
  }

  @Override
  protected Object createCopy() {
    UpdateWatchlistRequestTO object = new UpdateWatchlistRequestTO();
    // The copy shares field references with this object.
    copyTo(object);
    return object;
  }
}
