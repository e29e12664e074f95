package unnamed;

/**
 * Unlike AbstractQueryBuilder, this passes only the connection and state listener, with no executor.
 */
public abstract class BaseCommand extends AbstractRequest {

    public BaseCommand(ServiceContext context, LiveObjectStateListener stateListener) {
        super(context.getConnection(), stateListener);
    }
}
