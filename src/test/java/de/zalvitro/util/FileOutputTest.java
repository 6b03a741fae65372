/*
 * Tests FileOutput's shared dialog, its suffix filters and its JPEG hardcopy of a component, plus
 * the icons of FileOutput and PrintableComponent. sharedDialog returns one instance across calls,
 * so state left by one test is seen by later ones; tests that use it pass their own filter, title
 * and name. Files are written into a TemporaryFolder that JUnit makes fresh for each test and
 * deletes afterwards.
 */
package de.zalvitro.util;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileOutputTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void sharedDialogIsSharedAndProposesName() {
		FileOutput first = FileOutput.sharedDialog(FileOutput.VSE_FILTER, "Save run", "run");
		// The plain name "run" gets the filter's ".vse" suffix appended.
		assertEquals("run.vse", first.getSelectedFile().getName());
		assertSame(FileOutput.VSE_FILTER, first.getFileFilter());

		// An empty name keeps the previous selection, while the title is replaced.
		FileOutput second = FileOutput.sharedDialog(FileOutput.VSE_FILTER, "Open run", "");
		assertSame(first, second);
		assertEquals("Open run", second.getDialogTitle());
		assertEquals("run.vse", second.getSelectedFile().getName());
	}

	@Test
	public void filterAcceptsDirectoriesAndItsSuffixes() {
		FileOutput.MyFileFilter f = FileOutput.HTML_FILTER;
		assertEquals("HTML files *.htm *.html", f.getDescription());
		// Directories are accepted so the chooser can still navigate into them.
		assertTrue(f.accept(tmp.getRoot()));
		// Suffix matching ignores case, as "HTML" here and "Txt" below show.
		assertTrue(f.accept(new File("index.HTML")));
		assertTrue(f.accept(new File("index.htm")));
		assertFalse(f.accept(new File("index.txt")));
		// A file named only "html" is rejected, so the match needs the dot before the suffix.
		assertFalse(f.accept(new File("html")));
		assertTrue(FileOutput.TXT_FILTER.accept(new File("a.Txt")));
	}

	@Test
	public void hardcopyComponentWritesJpeg() throws Exception {
		JPanel panel = new JPanel() {
			protected void paintComponent(Graphics g) {
				g.setColor(Color.red);
				g.fillRect(0, 0, 20, 20);
				g.setColor(Color.blue);
				g.fillRect(20, 0, 20, 20);
			}
		};
		// A new JPanel is 0 by 0 until sized, and it is never laid out in a window here.
		panel.setSize(40, 20);
		File name = new File(tmp.getRoot(), "shot");
		FileOutput.sharedDialog(FileOutput.JPG_FILTER, "Save image", name.getPath()).hardcopyComponent(panel);

		// The path was given without a suffix, so the file is expected as "shot.jpg".
		BufferedImage bi = ImageIO.read(new File(tmp.getRoot(), "shot.jpg"));
		assertEquals(40, bi.getWidth());
		assertEquals(20, bi.getHeight());
		// One sample in the middle of each 20-wide half; assertColor allows 8 per channel because
		// JPEG is lossy.
		assertColor(Color.red, bi.getRGB(5, 10));
		assertColor(Color.blue, bi.getRGB(35, 10));
	}

	@Test(expected = IOException.class)
	public void hardcopyComponentReportsWriteFailure() throws Exception {
		JPanel panel = new JPanel();
		panel.setSize(10, 10);
		// The "missing" directory does not exist, so the write must fail with an IOException.
		File name = new File(tmp.getRoot(), "missing/shot");
		FileOutput.sharedDialog(FileOutput.JPG_FILTER, "Save image", name.getPath()).hardcopyComponent(panel);
	}

	private static void assertColor(Color expected, int rgb) {
		Color c = new Color(rgb);
		assertEquals(expected.getRed(), c.getRed(), 8);
		assertEquals(expected.getGreen(), c.getGreen(), 8);
		assertEquals(expected.getBlue(), c.getBlue(), 8);
	}

	@Test
	public void iconsLoad() {
		for (ImageIcon icon : new ImageIcon[] {FileOutput.OPEN16, FileOutput.SAVE16, FileOutput.SAVEAS16, PrintableComponent.PRINT16})
			assertEquals(16, icon.getIconWidth());
		for (ImageIcon icon : new ImageIcon[] {FileOutput.SAVE24, PrintableComponent.PRINT24})
			assertEquals(24, icon.getIconHeight());
	}
}
