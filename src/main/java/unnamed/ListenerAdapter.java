/*
 * Adapts dispatcher events to SessionListener calls: PendingEvent types become onOpen or onClose,
 * SessionUpdate becomes onUpdate, and anything else is ignored.
 */
package unnamed;

class ListenerAdapter implements EventReceiver
{
	private final SessionListener sessionListener;

	ListenerAdapter(SessionListener router)
	{
		this.sessionListener = router;
	}

	@Override
	public void onEvent(Object e)
	{
		if (e instanceof PendingEvent)
		{
			final PendingEvent event = (PendingEvent) e;
			if (event.getType() == PendingEvent.ON_CLOSE)
			{
				sessionListener.onClose(event.getPayload());
			}
			else if (event.getType() == PendingEvent.ON_OPEN)
			{
				sessionListener.onOpen(event.getPayload());
			}
		}
		else if (e instanceof SessionUpdate)
		{
			sessionListener.onUpdate((SessionUpdate) e);
		}
	}

	@Override
	public boolean equals(Object object)
	{
		// Equality follows the wrapped listener, which lets removeListener match an adapter
		// created earlier.
		return object instanceof ListenerAdapter
				&& sessionListener.equals(((ListenerAdapter) object).sessionListener);
	}
}
