/*
 * Describes an instrument search made of a substring, a search type, a criteria object, a search
 * context and a dummy string, as a change request whose setters check the write state before
 * changing a field. Serialization gates each field on the version, so a stream at a lower version
 * carries fewer fields, and fields it lacks are left untouched in this object. subtractFrom and
 * addTo pass substring, criteria and context through TransferObjects helpers, while equals,
 * hashCode, copyTo and toString cover all five fields. isDefault and blank both refer to the
 * frozen defaultInstance created at class load.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;

public class InstrumentsRequestTO extends ChangeRequest implements Diffable {
  
  /**
   * Defaults are the empty string, NAME_DESCRIPTION, InstrumentCriteria.DEFAULT and
   * SearchQuotesContext.INSTANCE, so isDefault is true only while every field still equals these
   * and the superclass state matches.
   */
  private String substring = "";
  private InstrumentsSearchTypeEnum searchType = InstrumentsSearchTypeEnum.NAME_DESCRIPTION;
  private String dummy = "";
  private InstrumentCriteria instrumentCriteria = InstrumentCriteria.DEFAULT;
  private SearchContext searchContext = SearchQuotesContext.INSTANCE;
  
  @Override
  public boolean isDefault() {
    return this.equals(InstrumentsRequestTO.defaultInstance);
  }
  
  public String getSubstring() {
    return substring;
  }

  public InstrumentsSearchTypeEnum getSearchType() {
    return searchType;
  }

  public InstrumentCriteria getInstrumentCriteria() {
    return instrumentCriteria;
  }

  /**
   * ensureWritable runs first, so the write state is checked before the null check and before the
   * field changes.
   */
  public void setSubstring(String substring) {
    ensureWritable();
    checkNotNull(substring);
    this.substring = substring;
  }
  
  public String getDummy() {
    return dummy;
  }

  public void setDummy(String dummy) {
    ensureWritable();
    checkNotNull(dummy);
    this.dummy = dummy;
  }
  
  public void setSearchContext(SearchContext searchContext) {
    ensureWritable();
    this.searchContext = searchContext;
  }
  
  public void setInstrumentCriteria(InstrumentCriteria instrumentCriteria) {
    ensureWritable();
    checkNotNull(instrumentCriteria);
    this.instrumentCriteria = instrumentCriteria;
  }
  
  @Override
  protected void subtractFrom(DiffableObject q) {
    // The cast assumes q is the same type; substring goes through nullIfEqual, while criteria and
    // context, being nested objects, go through diff.
    InstrumentsRequestTO qq = (InstrumentsRequestTO)q;
    substring = (String)TransferObjects.nullIfEqual(substring, qq.substring);
    instrumentCriteria = (InstrumentCriteria)TransferObjects.diff(instrumentCriteria, qq.instrumentCriteria);
    searchContext = (SearchContext)TransferObjects.diff(searchContext, qq.searchContext);
  }
  
  @Override
  protected void addTo(DiffableObject q) {
    InstrumentsRequestTO qq = (InstrumentsRequestTO)q;
    // Pairs with subtractFrom over the same three fields, using firstNonNull for the string and
    // merge for the nested objects.
    substring = (String)TransferObjects.firstNonNull(substring, qq.substring);
    instrumentCriteria = (InstrumentCriteria)TransferObjects.merge(instrumentCriteria, qq.instrumentCriteria);
    searchContext = (SearchContext)TransferObjects.merge(searchContext, qq.searchContext);
  }
  
  @Override
  public void readFrom(DataReader dataReader) throws IOException  {
    // Each gate must match writeTo exactly: at version 4 only searchType and substring follow the
    // superclass data, at 5 dummy is added before them, and from 74 criteria and context sit
    // between dummy and searchType.
    int version = dataReader.getRegistrySize();
    
    super.readFrom(dataReader);
    if(version >= 5) dummy = dataReader.readString();
    if(version >= 74) instrumentCriteria = (InstrumentCriteria)dataReader.readObject();
    if(version >= 74) searchContext = (SearchContext)dataReader.readObject();
    if(version >= 4) searchType = (InstrumentsSearchTypeEnum)dataReader.readObject();
    // substring is read last at every version, so below version 4 it is the only field read after
    // the superclass data.
    substring = dataReader.readString();
  }
  
  @Override
  public void writeTo(DataWriter dataWriter) throws IOException {
    // Writes the same version-gated sequence readFrom expects; at version 73 criteria and context
    // are left out, and readFrom at 73 skips them at the same positions.
    int version = dataWriter.getRegistrySize();
    
    super.writeTo(dataWriter);
    if(version >= 5) dataWriter.writeString(dummy);
    if(version >= 74) dataWriter.writeObject(instrumentCriteria);
    if(version >= 74) dataWriter.writeObject(searchContext);
    if(version >= 4) dataWriter.writeObject(searchType);
    dataWriter.writeString(substring);
  }
  
  protected void copyTo(InstrumentsRequestTO target) {
    super.copyTo(target);
    // Assigns references, so the criteria and context objects are shared between this request and
    // the copy.
    InstrumentsRequestTO qq = target;
    qq.substring = substring;
    qq.searchType = searchType;
    qq.dummy = dummy;
    qq.instrumentCriteria = instrumentCriteria;
    qq.searchContext = searchContext;
  }
  
  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) return false;
    InstrumentsRequestTO q = (InstrumentsRequestTO)obj;
    if(dummy != null ? !dummy.equals(q.dummy) : q.dummy != null) return false;
    if(instrumentCriteria != null ? !instrumentCriteria.equals(q.instrumentCriteria) : q.instrumentCriteria != null) return false;
    if(searchContext != null ? !searchContext.equals(q.searchContext) : q.searchContext != null) return false;
    if(searchType != null ? !searchType.equals(q.searchType) : q.searchType != null) return false;
    if(substring != null ? !substring.equals(q.substring) : q.substring != null) return false;
    return true;
  }
  
  @Override
  public int hashCode() {
    // Fields are mixed in the equals order; if all five were null the result would be the
    // superclass hash times 31^5, that is 28629151, modulo int overflow.
    int i = super.hashCode();
    i = i * 31 + (dummy != null ? dummy.hashCode() : 0);
    i = i * 31 + (instrumentCriteria != null ? instrumentCriteria.hashCode() : 0);
    i = i * 31 + (searchContext != null ? searchContext.hashCode() : 0);
    i = i * 31 + (searchType != null ? searchType.hashCode() : 0);
    i = i * 31 + (substring != null ? substring.hashCode() : 0);
    return i;
  }
  
  @Override
  public boolean makeReadOnly() {
    // Criteria, context and search type are frozen only when the superclass call returns true, and
    // all three must be non-null at that point because each one is dereferenced.
    if(super.makeReadOnly()) {
      instrumentCriteria.makeReadOnly();
      searchContext.makeReadOnly();
      searchType.makeReadOnly();
      return true;
    } else {
      return false;
    }
  }
  
  @Override
  protected Object createCopy() {
    // createCopy relies on copyTo to carry over every field, so a new field must be added there as
    // well.
    InstrumentsRequestTO result = new InstrumentsRequestTO();
    copyTo(result);
    return result;
  }
  
  @Override
  public String toString()  {
    return "InstrumentsRequestTO{" + "dummy=" + dummy + ", " + "instrumentCriteriaTO=" + instrumentCriteria + ", " + "searchContextTO=" + searchContext + ", " + "searchType=" + searchType + ", " + "substring=" + substring + ", " + super.toString() + "}";
  }
  
  @Override
  public DiffableObject blank() {
    return defaultInstance;
  }
  
  static public final InstrumentsRequestTO defaultInstance;
  
  static {
    // Frozen at class load; blank returns this instance and isDefault compares against it.
    defaultInstance = new InstrumentsRequestTO(); 
    defaultInstance.makeReadOnly();
  }
  
}
