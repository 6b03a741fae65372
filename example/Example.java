/*
 * Builds a Swing window whose panel paints three Outline objects at four positions, with a toolbar
 * that saves the panel as a JPEG through FileOutput or prints it through PrintableComponent. The
 * Outline objects are made once and captured by the panel's paint override, so every repaint draws
 * the same shapes. Both buttons act on that same panel. Errors from saving or printing are shown
 * in a message dialog over the frame.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.print.PrinterException;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import de.zalvitro.util.FileOutput;
import de.zalvitro.util.Outline;
import de.zalvitro.util.PrintableComponent;

/**
 * Example: a window painting a few outlines, with a toolbar to save them as a JPEG image or to print them.
 */
public class Example {

	public static void main(String[] args) {
		// Queues show on the event dispatch thread, so all Swing components are built and shown
		// there rather than on the main thread.
		SwingUtilities.invokeLater(Example::show);
	}

	private static void show() {
		Outline box = new Outline(new Rectangle(0, 0, 120, 80), Outline.decode("orange"), 3f, Outline.decode("000080"));
		// decode("none") yields null, so this ellipse has no inner color and is filled with the
		// graphics background set in paintComponent; its red border is dashed by the two trailing
		// lengths.
		Outline dashed = new Outline(new Ellipse2D.Double(0, 0, 100, 100), Outline.decode("none"), 2f, Outline.decode("red"), 8f, 4f);
		// With only a shape and a border width, OutlineTest's opaqueness case shows the border
		// drawn black.
		Outline faded = new Outline(new Rectangle(0, 0, 60, 60), 1f);
		faded.setInnerColor(Outline.decode("008000"));
		// Half opaqueness fades only the fill; the border keeps full strength, as OutlineTest
		// checks.
		faded.setOpaqueness(0.5f);
		faded.setScale(2);

		JPanel panel = new JPanel() {
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Graphics2D g2 = (Graphics2D) g;
				// The outline without inner color fills with this background
				g2.setBackground(getBackground());
				// Each render leaves the Graphics2D transform as it found it, so the positions
				// below do not add up.
				box.render(g2, 20, 20);
				dashed.render(g2, 180, 20);
				faded.render(g2, 80, 60);
				// The same box drawn again, turned by a sixth of pi (30 degrees) about (340,140).
				box.render(g2, 340, 140, Math.PI / 6);
			}
		};
		// Names are matched as the Color constants are spelled; OutlineTest expects "darkgray" to
		// throw.
		panel.setBackground(Outline.decode("white"));
		// pack() sizes the frame around this preferred size plus the toolbar.
		panel.setPreferredSize(new Dimension(480, 300));

		JFrame frame = new JFrame("Outline example");
		JButton save = new JButton("Save", FileOutput.SAVE24);
		save.addActionListener(e -> {
			// sharedDialog hands back the same FileOutput on every call, with the JPG filter's
			// suffix added to the proposed name.
			FileOutput dialog = FileOutput.sharedDialog(FileOutput.JPG_FILTER, "Save image", "outlines");
			if (dialog.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION)
				try {
					// Writes the panel at its current size to the chosen file; a missing directory
					// ends in the IOException below.
					dialog.hardcopyComponent(panel);
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(frame, ex.getMessage(), "Save", JOptionPane.ERROR_MESSAGE);
				}
		});
		JButton print = new JButton("Print", PrintableComponent.PRINT24);
		print.addActionListener(e -> {
			try {
				// The panel is printed as page 0 at the page's imageable origin, as
				// PrintableComponentTest checks.
				new PrintableComponent(panel).print();
			} catch (PrinterException ex) {
				JOptionPane.showMessageDialog(frame, ex.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			}
		});
		JToolBar toolBar = new JToolBar();
		toolBar.add(save);
		toolBar.add(print);

		frame.add(toolBar, BorderLayout.NORTH);
		frame.add(panel, BorderLayout.CENTER);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
