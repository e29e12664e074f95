package unnamed;

public class ContextVisitor extends AbstractVisitor {

  private Visitor context;

  public ContextVisitor(Visitor context) {
    this.context = context;
  }

  // Every event is handed on to the wrapped visitor.
  @Override
  protected boolean visit(Visitable visitable) {
    return visitable.accept(context);
  }

}
