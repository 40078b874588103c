/*
 * Builds a fixed tree once, in the constructor. Under a "Resources" root there is one group node
 * for each of the resource manager's lists, in the order audio inputs, audio outputs, Ethernet and
 * serial ports, and each group holds one leaf per element.
 */
package CyviMex;

import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Tree of the machine's resources: audio inputs and outputs, network interfaces and serial ports.
 */
public class IOResourceTree extends JTree {

    public IOResourceTree(IOResourceManager resourceManager) {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Resources");
        for (List<?> list : new List<?>[]{resourceManager.getAudioInputList(), resourceManager.getAudioOutputList(),
            resourceManager.getEthernetList(), resourceManager.getSerielPortList()}) {
            DefaultMutableTreeNode group = new DefaultMutableTreeNode(list.toString());
            // Nodes are made only here, so the tree does not show later changes to the lists.
            for (Object resource : list) {
                group.add(new DefaultMutableTreeNode(resource));
            }
            root.add(group);
        }
        setModel(new DefaultTreeModel(root));
    }
}
