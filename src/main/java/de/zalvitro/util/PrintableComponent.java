/*
 * Prints a Swing component on one page. print() shows the page setup and printer dialogs and
 * registers this object with the job; the job then calls the three-argument print, which paints
 * the component at the printable area's origin.
 */
package de.zalvitro.util;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Prints a component on a single page.  
 */
public class PrintableComponent implements Printable {
	
	public static ImageIcon PRINT16 = new ImageIcon(PrintableComponent.class.getResource("gifs/print16.gif"));
	public static ImageIcon PRINT24 = new ImageIcon(PrintableComponent.class.getResource("gifs/print24.gif"));
	
	
	private JComponent comp;
		
	public PrintableComponent(JComponent c) {
		this.comp = c;
	}

	public void print() throws PrinterException {
	    PrinterJob job = PrinterJob.getPrinterJob();
	    PageFormat format = job.pageDialog(job.defaultPage());
	    job.setPrintable(this, format);
	    // Nothing is printed if the user cancels the printer dialog.
	    if (job.printDialog()) 
	    	job.print();
	}


	public int print(Graphics g, PageFormat f, int pagenum) {
		// Any page index above zero reports NO_SUCH_PAGE, so the job ends after page 0.
		if (pagenum > 0) {
			return Printable.NO_SUCH_PAGE;
		} else {
		    Graphics2D g2 = (Graphics2D)g;
		    g2.translate(f.getImageableX(), f.getImageableY());
			comp.paint(g2);
			return Printable.PAGE_EXISTS;
		}
	}


}
