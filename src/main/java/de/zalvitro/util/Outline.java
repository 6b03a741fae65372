package de.zalvitro.util;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

public class Outline {

	//--------------------------------------------------------------------------
	// Color translator
	//--------------------------------------------------------------------------

	private static HashMap<String, Color> COLOR_TABLE = new HashMap<String, Color>();
	static {
		COLOR_TABLE.put("black", Color.black);
		COLOR_TABLE.put("blue", Color.blue);
		COLOR_TABLE.put("cyan", Color.cyan);
		COLOR_TABLE.put("darkGray", Color.darkGray);
		COLOR_TABLE.put("gray", Color.gray);
		COLOR_TABLE.put("green", Color.green);
		COLOR_TABLE.put("lightGray", Color.lightGray);
		COLOR_TABLE.put("magenta", Color.magenta);
		COLOR_TABLE.put("orange", Color.orange);
		COLOR_TABLE.put("pink", Color.pink);
		COLOR_TABLE.put("red", Color.red);
		COLOR_TABLE.put("white", Color.white);
		COLOR_TABLE.put("yellow", Color.yellow);
	}

	
	/**
	 * Returns the color object corresponding to the specified hexadecimal color code 
	 * or a AWT Color value by name. 
	 * @param colorCode hexadecimal color code or AWT Color name 
	 * @return color; <u>null</u>: no color
	 * @throws IllegalArgumentException
	 */
	public static Color decode(String colorCode) throws IllegalArgumentException {
		// "none", in any letter case, maps to null, the no-color value. encode turns null back
		// into "none".
		if (colorCode.equalsIgnoreCase("none"))
			return null;
		
		// Name lookup is case-sensitive: "darkGray" matches, while "darkgray" falls through to hex
		// parsing and is rejected.
		Color col = COLOR_TABLE.get(colorCode);
		
		if (col != null)
			return col;
		else {
			String alphaCode = "FF";
			// Eight digits are read as AARRGGBB, so "80FF0000" is red with alpha 128. Six digits
			// are RRGGBB with alpha FF.
			if (colorCode.length()==8) {
				alphaCode = colorCode.substring(0, 2);
				colorCode = colorCode.substring(2);
			}
			
			if (colorCode.length()!=6)
				throw new IllegalArgumentException(colorCode + " is not a three or four byte hexadecimal color code!");
				
			try {
				int c = Integer.parseInt(colorCode, 16);
				int a = Integer.parseInt(alphaCode, 16);
				
				// The RGB bytes are unpacked from c, e.g. "800000" gives red 128, green 0, blue 0.
				return new Color(c>>16&255, c>>8&255, c&255, a);
			} catch (NumberFormatException ex) {
				throw new IllegalArgumentException(colorCode + " is not a three or four byte hexadecimal color code!");
			}
		}
	}

	
	/**
	 * Returns AWT Color name (e.g. <u>black</u>) if <u>color</u> is equal to predefined AWT Constants or returns a three or four byte hexadecimal string (e.g. <u>800000</u>).
	 * @param color Color
	 * @return AWT color name or three or four byte hexadecimal string
	 */
	public static String encode(Color color) {
		if (color==null)
			return "none";
		else {
			// Names take priority. Color.equals compares the whole RGBA value, so only an opaque
			// table color encodes by name.
			for (Map.Entry<String, Color> entry : COLOR_TABLE.entrySet())
				if (entry.getValue().equals(color))
					return entry.getKey();
			
			// getRGB packs alpha into the top byte, and toHexString drops leading zeros. Padding
			// to 8 digits restores them, e.g. transparent black gives "0" and becomes "00000000".
			StringBuffer buf = new StringBuffer(Integer.toHexString(color.getRGB()).toUpperCase());
			assert(buf.length()<9);
			while (buf.length()<8)
				buf.insert(0, '0');
			// The FF alpha of opaque colors is dropped, giving six digits. decode reads six digits
			// back as opaque, so the round trip holds.
			if (buf.charAt(0)=='F' && buf.charAt(1)=='F')
				return buf.substring(2);
			else
				return buf.toString();
		}
	}

	
	//--------------------------------------------------------------------------
	// Variables and initialization
	//--------------------------------------------------------------------------
	
	private Shape shape;
	/**
	 * Unscaled bounds of the shape. width(), height() and setSize derive from them.
	 */
	private double origWidth, origHeight;
	private double scaleX, scaleY;
	private BasicStroke borderStroke;
	private float borderWidth;
	private Color borderColor;
	private Color innerColor;
	private AlphaComposite filter;

	
	/**
	 * Creates a new instance of Outline from <u>shape</u>
	 * The fill color of the shape is <u>innerColor</u>. 
	 * The border width is <u>borderWidth</u>. 
	 * The border color is <u>borderColor</u>.
	 * The (optional) <u>dash</u> pattern is an array of floats,
	 * representing the desired lengths of opaque and transparent pieces of
	 * the dashing pattern.
	 */
	public Outline(Shape shape, Color innerColor, float borderWidth, Color borderColor, float... dash) {
		// Scale starts at 1, so width() equals originalWidth() until resized.
		setScale(1);
		
		setShape(shape);
		setBorder(borderColor, borderWidth, dash);
		setInnerColor(innerColor);
		setOpaqueness(1f);
	}
	
	
	/**
	 * Creates a new instance of Outline from <u>shape</u>
	 * with border width <u>borderWidth</u>, border color <u>borderColor</u> and no inner color.
	 */
	public Outline(Shape shape, float borderWidth, Color borderColor) {
		this(shape, null, borderWidth, borderColor);
	}
	

	/**
	 * Creates a new instance of Outline from <u>shape</u>
	 * with black border and no inner color.
	 */
	public Outline(Shape shape, float borderWidth) {
		this(shape, borderWidth, Color.black);
	}


	
	//--------------------------------------------------------------------------
	// Public
	//--------------------------------------------------------------------------
	
	
	/**
	 * Set new <u>Shape</u>.
	 */
	private final void setShape(Shape newShape) {
		shape = newShape;
		origWidth = shape.getBounds2D().getWidth();
		origHeight = shape.getBounds2D().getHeight();
	}
	
	/**
	 * Returns <u>Shape</u>.
	 */
	public final Shape shape() {
		return shape;
	}
	
	/**
	 * Changes the border color and width. A <u>null</u> for the border color means do not draw the outline.
	 * The <u>dash</u> pattern is an array of floats representing the desired lengths of opaque and transparent pieces of
	 * the dashing pattern. <u>Null</u> for dash is a continuous line.
	 */
	public final void setBorder(Color color, float width, float... dash) {
		borderColor = color;
		// A negative width is clamped to 0, which disables the border just like a null color.
		borderWidth = Math.max(0f, width);
		
		if (borderColor==null || borderWidth<=0f) {
			borderStroke = null;
		} else {
			// An empty dash array is treated as a continuous line. BasicStroke rejects zero-length
			// dash arrays.
			if (dash!=null && dash.length==0)
				dash = null;
			
			borderStroke = new BasicStroke(borderWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10f, dash, 0f);
		}
	}
	
	/**
	 * Returns border width.
	 */
	public final float getBorderWidth() {
		return borderWidth;
	}

	/**
	 * Returns border color.
	 */
	public final Color getBorderColor() {
		return borderColor;
	}
	
	/**
	 * Changes the inner color. Use a <u>null</u> to fill with the background color.
	 */
	public final void setInnerColor(Color color) {
		innerColor = color; 
	}
	
	/**
	 * Returns inner color.
	 */
	public final Color getInnerColor() {
		return innerColor;
	}
	
	/**
	 * Changes the opaqueness of the inner color.
	 * 0f: total transparency
	 * 1f: opaque
	 */
	public final void setOpaqueness(float alpha) {
		// Alpha is clamped to 0..1, the range AlphaComposite.getInstance accepts. It only affects
		// the fill; the border is drawn fully opaque.
		filter = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0f, Math.min(1f, alpha)));
	}
		
	/**
	 * Returns the bounding box of the shape.
	 */
	public final Rectangle2D getBounds2D() {
		return shape.getBounds2D();
	}
	
	/**
	 * Returns the width of the scaled outline.
	 */
	public final double width() {
		return origWidth * scaleX;
	}
	
	/**
	 * Returns the height of the scaled outline.
	 */
	public final double height() {
		return origHeight * scaleY;
	}
	

	/**
	 * Returns the width of the original outline (without scaling).
	 */
	public final double originalWidth() {
		return origWidth;
	}
	
	/**
	 * Returns the height of the original outline (without scaling).
	 */
	public final double originalHeight() {
		return origHeight;
	}
	

	/**
	 * Changes size by setting outline size.
	 */
	public final void setSize(int width, int height) {
		setScale(width / origWidth, height / origHeight);
	}
	
	
	/**
	 * Changes size by scaling outline.
	 */
	public final void setScale(double xScale, double yScale) {
		// A zero scale is replaced by 1, so the inverse scale in render never divides by zero.
		scaleX = xScale==0 ? 1 : xScale;
		scaleY = yScale==0 ? 1 : yScale;
	}
	
	
	/**
	 * Changes size by scaling outline.
	 */
	public final void setScale(double scale) {
		setScale(scale, scale);
	}
	
	
	/**
	 * Draw <u>Outline</u> to <u>graphics</u>.
	 */
	public final void render(Graphics2D graphics) {
		// Scaling the graphics also scales the border width. It is undone by the inverse scale at
		// the end rather than by restoring a saved transform.
		graphics.scale(scaleX, scaleY);
		
		// A null inner color fills with the graphics background, covering whatever lies beneath
		// the shape.
		graphics.setColor(innerColor==null ? graphics.getBackground() : innerColor);
		graphics.setComposite(filter);
		graphics.fill(shape);
				
		// Leaves the graphics with opaque SrcOver, so the border and later drawing are not faded.
		graphics.setComposite(AlphaComposite.SrcOver);
		if (borderStroke!=null) {
			Stroke currentStroke = graphics.getStroke();
			graphics.setStroke(borderStroke);
			graphics.setColor(borderColor);
			graphics.draw(shape);
			// Only the stroke is restored; the color stays set to the border color.
			graphics.setStroke(currentStroke);
		}
		
		graphics.scale(1.0/scaleX, 1.0/scaleY);	
	}
	
	
	/**
	 * Draw <u>Outline</u> to <u>graphics</u> at translation (x,y).
	 */
	public final void render(Graphics2D graphics, double x, double y) {
		graphics.translate(x, y);
		render(graphics);
		graphics.translate(-x, -y);
	}

	
	/**
	 * Draw <u>Outline</u> to <u>graphics</u> at translation (x,y) and rotation about origin.
	 */
	public final void render(Graphics2D graphics, double x, double y, double theta) {
		// Translating first makes the rotation turn about (x,y). Both steps are undone in reverse
		// order.
		graphics.translate(x, y);
		graphics.rotate(theta);
		render(graphics);
		graphics.rotate(-theta);
		graphics.translate(-x, -y);		
	}

	
	/**
	 * Draw <u>Outline</u> to <u>graphics</u> at translation (x,y) and use <u>form</u> instead of <u>Outline</u>, without scaling.
	 */
	public final void render(Graphics2D graphics, Shape form, double x, double y) {
		// form is drawn in unscaled coordinates; scaleX and scaleY are ignored here.
		graphics.translate(x, y);
		
		graphics.setColor(innerColor==null ? graphics.getBackground() : innerColor);
		graphics.setComposite(filter);
		graphics.fill(form);
		
		graphics.setComposite(AlphaComposite.SrcOver);
		if (borderStroke!=null) {
			Stroke currentStroke = graphics.getStroke();
			graphics.setStroke(borderStroke);
			graphics.setColor(borderColor);
			graphics.draw(form);
			graphics.setStroke(currentStroke);
		}
		
		graphics.translate(-x, -y);		
	}
	
}
