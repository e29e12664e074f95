/*
 * Keeps a stamp that marks an object either active (non-zero) or an incomplete difference (0).
 * merge subtracts another active object's state from this one and sets the stamp to 0. apply, on
 * an incomplete object, adds a base back, stamps the result one past the base's stamp and makes it
 * read-only. getSelf and resetState are merge and apply against blank(). Subclasses supply blank,
 * subtractFrom and addTo. readFrom sets the stamp to 0, so a deserialized object stays incomplete
 * until apply.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * Implements common {@link Diffable} behavior.
 */
public abstract class DiffableObject extends TransferObject implements Diffable {
  /**
   * Being a char, the stamp runs from 0 to 65535.
   */
  private transient char stamp = 1;  // 0 when incomplete, otherwise incrementing value with wrapping into 1

  // === Methods ===

  public final int getStamp() {
    return stamp;
  }

  public final boolean isActive() {
    return stamp != 0;
  }

  protected final void ensureActive() {
    if (stamp == 0)
      throw new IllegalStateException("incomplete");
  }

  public boolean makeReadOnly() {
    ensureActive();
    return super.makeReadOnly();
  }

  public Object clone() {
    ensureActive();
    return super.clone();
  }

  public final TransferObject merge(TransferObject object) {
    if (isReadOnly())
      return ((DiffableObject) clone()).merge(object);
    ensureActive();
    DiffableObject other = (DiffableObject) object;
    other.ensureActive();
    subtractFrom(other);
    stamp = 0;
    return this;
  }

  public final void apply(TransferObject object) {
    // Applying to an object that is already active does nothing.
    if (stamp != 0)
      return;
    // The base is made read-only first, so it cannot change after its state has been added in.
    object.makeReadOnly();
    DiffableObject other = (DiffableObject) object;
    other.ensureActive();
    addTo(other);
    // Example: a base stamp of 7 gives 8, while 65535 gives 1, so an applied object is never
    // stamped 0.
    stamp = (char)((other.stamp == 65535 ? 0 : other.stamp) + 1);
    makeReadOnly();
  }

  public final TransferObject getSelf() {
    return merge(blank());
  }

  public final void resetState() {
    apply(blank());
  }

  private void resetStamp(DataReader reader) throws IOException {
    // With stamp 0, equals, clone and makeReadOnly all fail in ensureActive until apply completes
    // the object.
    stamp = 0;
  }

  // === System Methods ===

  public boolean equals(Object o) {
    ensureActive();
    return super.equals(o);
  }

  // === Methods to override ===

  public abstract DiffableObject blank();

  public boolean isDefault() {
    // Compares against blank(), so it needs an active object.
    return equals(blank());
  }

  public void readFrom(DataReader reader) throws IOException {
    super.readFrom(reader);
    resetStamp(reader);
  }

  public void writeTo(DataWriter writer) throws IOException {
    super.writeTo(writer);
    writeStamp(writer);
  }

  protected void subtractFrom(DiffableObject other) {}

  protected void addTo(DiffableObject other) {}

  private void writeStamp(DataWriter writer) throws IOException {}

  protected void copyBase(DiffableObject target) {
    super.copyFlagsTo(target);
    target.stamp = stamp;
  }

  protected Object createCopy() { return null; }

  public String toString() { return "DiffableObject{" + super.toString() + "}"; }
}
