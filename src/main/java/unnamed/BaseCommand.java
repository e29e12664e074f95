package unnamed;

/**
 * Unlike AbstractQueryBuilder, this passes only the connection and transport, with no executor.
 */
public abstract class BaseCommand extends AbstractRequest {

    public BaseCommand(ServiceContext context, LiveObjectStateListener transport) {
        super(context.getConnection(), transport);
    }
}
