/*
 * Checks Outline's color codes in both directions, and render's fill, border, dash, opaqueness,
 * size, rotation and placement by painting into 60 by 60 RGB images and reading single pixels.
 * Each render test starts from image(), cleared to a chosen background, and draws with a fresh
 * Graphics2D whose transform starts as identity, so the isIdentity checks show render restores it.
 */
package de.zalvitro.util;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class OutlineTest {

	@Test
	public void colorCodesRoundTrip() {
		assertEquals(Color.darkGray, Outline.decode("darkGray"));
		// Six hex digits read as RRGGBB: 80 is red 128, 10 is blue 16.
		assertEquals(new Color(128, 0, 16), Outline.decode("800010"));
		// Eight digits put alpha first: 80 is alpha 128, then FF red.
		assertEquals(new Color(255, 0, 0, 128), Outline.decode("80FF0000"));
		assertNull(Outline.decode("NONE"));

		assertEquals("darkGray", Outline.encode(Color.darkGray));
		assertEquals("800010", Outline.encode(new Color(128, 0, 16)));
		assertEquals("80FF0000", Outline.encode(new Color(255, 0, 0, 128)));
		assertEquals("00000000", Outline.encode(new Color(0, 0, 0, 0)));
		assertEquals("none", Outline.encode(null));
	}

	@Test
	public void badColorCodesThrow() {
		// "darkgray" fails because names are case-sensitive, unlike "none"; "12345" has neither
		// six nor eight digits.
		for (String code : new String[] {"darkgray", "12345"}) {
			try {
				Outline.decode(code);
				fail(code);
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	private static BufferedImage image(Color background) {
		// TYPE_INT_RGB has no alpha, so its pixels compare directly with Color.getRGB of opaque
		// colors.
		BufferedImage bi = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi.createGraphics();
		g.setBackground(background);
		g.clearRect(0, 0, 60, 60);
		return bi;
	}

	@Test
	public void renderFillsAndDrawsDashedBorder() {
		BufferedImage bi = image(Color.white);
		Graphics2D g = bi.createGraphics();
		Outline o = new Outline(new Rectangle(10, 10, 30, 30), Color.red, 1f, Color.blue, 4f, 4f);
		o.render(g);

		assertEquals(Color.red.getRGB(), bi.getRGB(25, 25));
		// The top edge's first 4-long dash starts at x 10, so x 12 lies inside it.
		assertEquals(Color.blue.getRGB(), bi.getRGB(12, 10));
		// The gap in the dash shows the fill
		assertEquals(Color.red.getRGB(), bi.getRGB(16, 10));
		assertEquals(Color.white.getRGB(), bi.getRGB(5, 5));
		assertTrue(g.getTransform().isIdentity());
	}

	@Test
	public void nullInnerColorFillsWithBackground() {
		BufferedImage bi = image(Color.black);
		Graphics2D g = bi.createGraphics();
		// The image is black, but the fill takes the graphics background, green, not the pixels
		// below.
		g.setBackground(Color.green);
		new Outline(new Rectangle(10, 10, 30, 30), 1f, Color.blue).render(g);

		assertEquals(Color.green.getRGB(), bi.getRGB(25, 25));
		assertEquals(Color.blue.getRGB(), bi.getRGB(25, 10));
		assertEquals(Color.black.getRGB(), bi.getRGB(5, 5));
	}

	@Test
	public void opaquenessFadesFillOnly() {
		BufferedImage bi = image(Color.white);
		Graphics2D g = bi.createGraphics();
		Outline o = new Outline(new Rectangle(10, 10, 30, 30), 1f);
		o.setInnerColor(Color.red);
		o.setOpaqueness(0.5f);
		o.render(g);

		Color fill = new Color(bi.getRGB(25, 25));
		assertEquals(255, fill.getRed());
		// Red at half strength over white gives about (255,128,128); one step of tolerance covers
		// rounding.
		assertEquals(128, fill.getGreen(), 1);
		assertEquals(Color.black.getRGB(), bi.getRGB(25, 10));
	}

	@Test
	public void scaleAndRenderForms() {
		BufferedImage bi = image(Color.white);
		Graphics2D g = bi.createGraphics();
		// A zero border width and null border color leave only the red fill.
		Outline o = new Outline(new Rectangle(0, 0, 10, 5), Color.red, 0f, null);
		o.setSize(20, 10);
		assertEquals(20, o.width(), 0);
		o.render(g, 0, 0);
		// (15,8) lies inside 20 by 10 but outside the original 10 by 5, so setSize scaled the
		// shape.
		assertEquals(Color.red.getRGB(), bi.getRGB(15, 8));

		o.setScale(1);
		o.setInnerColor(Color.blue);
		// Turned by 90 degrees about (50,0): x 40..50, y 0..10
		o.render(g, 50, 0, Math.PI / 2);
		assertEquals(Color.blue.getRGB(), bi.getRGB(45, 8));
		// Right of the pivot stays white, since the turn moved the shape to the left of x 50.
		assertEquals(Color.white.getRGB(), bi.getRGB(52, 2));

		o.setScale(3);
		o.setInnerColor(Color.green);
		// The form is drawn unscaled
		o.render(g, new Rectangle(0, 0, 4, 4), 30, 40);
		assertEquals(Color.green.getRGB(), bi.getRGB(33, 43));
		// (35,45) is outside the 4 by 4 form at (30,40), though scale 3 would have reached it.
		assertEquals(Color.white.getRGB(), bi.getRGB(35, 45));
		assertTrue(g.getTransform().isIdentity());
	}
}
