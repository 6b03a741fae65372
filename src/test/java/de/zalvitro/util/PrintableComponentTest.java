/*
 * Prints a red 10 by 10 panel into a 200 by 200 image standing for a page whose imageable area
 * starts at (20,30), then reads pixels and checks that only page 0 exists.
 */
package de.zalvitro.util;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import javax.swing.JPanel;

import org.junit.Test;

public class PrintableComponentTest {

	@Test
	public void printsPageZeroAtImageableOrigin() {
		JPanel panel = new JPanel();
		panel.setBackground(Color.red);
		panel.setSize(10, 10);
		PageFormat format = new PageFormat();
		Paper paper = new Paper();
		paper.setImageableArea(20, 30, 100, 100);
		format.setPaper(paper);

		BufferedImage page = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		PrintableComponent printable = new PrintableComponent(panel);
		assertEquals(Printable.PAGE_EXISTS, printable.print(g, format, 0));
		assertEquals(Color.red.getRGB(), page.getRGB(25, 35));
		// Black is the image's initial pixel value: (15,35) is left of x 20 and (25,45) below the
		// panel's end at y 40.
		assertEquals(Color.black.getRGB(), page.getRGB(15, 35));
		assertEquals(Color.black.getRGB(), page.getRGB(25, 45));

		// Any page index past 0 reports NO_SUCH_PAGE, so the panel prints as one page.
		assertEquals(Printable.NO_SUCH_PAGE, printable.print(g, format, 1));
	}
}
