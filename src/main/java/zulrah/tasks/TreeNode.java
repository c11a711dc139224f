package zulrah.tasks;

import java.util.ArrayList;
import java.util.List;

public class TreeNode
{
	private final TreeNode parent;
	private final ZulrahPhase key;
	private final List<TreeNode> children = new ArrayList<>();

	public TreeNode addChild(final ZulrahPhase phase)
	{
		var node = new TreeNode(phase, this);
		children.add(node);
		return node;
	}

	public List<TreeNode> getChildren()
	{
		return this.children;
	}

	public ZulrahPhase getKey()
	{
		return this.key;
	}

	public TreeNode getParent()
	{
		return this.parent;
	}

	public TreeNode(ZulrahPhase key, TreeNode parent)
	{
		this.key = key;
		this.parent = parent;
}
}
