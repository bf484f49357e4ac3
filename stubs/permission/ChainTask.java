// Stand-in for PermissionX's ChainTask: one step of a linked permission-request chain.
package permission;

public class ChainTask {
    public ChainTask next;
}
