/*
 * Package-private BaseAdapter2 that only passes its host to the base constructor.
 */
package unnamed;

class NodeAdapter extends BaseAdapter2 {
    public NodeAdapter(AdapterHost host) {
        super(host);
    }
}
