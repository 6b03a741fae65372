package de.zalvitro.util;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class FileOutput extends JFileChooser {
	
	public static ImageIcon OPEN16 = new ImageIcon(FileOutput.class.getResource("gifs/open16.gif"));
	public static ImageIcon SAVE16 = new ImageIcon(FileOutput.class.getResource("gifs/save16.gif"));
	public static ImageIcon SAVE24 = new ImageIcon(FileOutput.class.getResource("gifs/save24.gif"));
	public static ImageIcon SAVEAS16 = new ImageIcon(FileOutput.class.getResource("gifs/saveAs16.gif"));

	/**
	 * File selection is shared among dialogs.
	 * There is only one window opened at a time.
	 */
	private static FileOutput FD = null;
	
	public static MyFileFilter JPG_FILTER = new MyFileFilter("Images", ".jpg");
	public static MyFileFilter TXT_FILTER = new MyFileFilter("Text files", ".txt");
	public static MyFileFilter HTML_FILTER = new MyFileFilter("HTML files", new String[]{".htm",".html"});
	public static MyFileFilter VSE_FILTER = new MyFileFilter("ZalviTro simulation runs", ".vse");	
	

	/**
	 * Returns the shared file dialog window, prepared with the given settings.
	 * @param filter accepted/proposed file types
	 * @param dialogTitle window title
	 * @param proposedFileName proposed file name
	 * @return dialog window
	 */
	public static FileOutput sharedDialog(MyFileFilter filter, String dialogTitle, String proposedFileName) {
		// The chooser is created once and reused, so state such as the current directory carries
		// over between calls. Title, filters and proposed file are reset on every call.
		if (FD==null) {
			FD = new FileOutput();
			FD.setFileSelectionMode(JFileChooser.FILES_ONLY);
		}
		
		FD.setDialogTitle(dialogTitle);
		// Earlier filters are removed first so only the given filter is offered. setFileFilter
		// then adds it and makes it the current one.
		FD.resetChoosableFileFilters();
		FD.setFileFilter(filter);
		// proposedFileName must not be null. An empty name keeps the previous selection. Otherwise
		// the filter's first suffix is appended, e.g. "run" with VSE_FILTER becomes "run.vse".
		if (proposedFileName.length()>0)
			FD.setSelectedFile(new File(proposedFileName + filter.defaultSuffix()));
				
		return FD;
	}
	
	
	/**
	 * Only generated via <u>sharedDialog</u>
	 */
	private FileOutput() {
	}
	
	
	
	/**
	 * Saves a JPEG image of <u>comp</u> under the selected file.
	 * @param comp component to be hardcopied
	 * @throws IOException if the file cannot be opened or written
	 */
	public void hardcopyComponent(Component comp) throws IOException {
		// Obtain an output stream; it is closed also when writing fails.
		try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(getSelectedFile().getPath()))) {
	  
			// Create a BufferedImage.
	    	BufferedImage bi = new BufferedImage(comp.getWidth(), comp.getHeight(), BufferedImage.TYPE_INT_RGB);
	    	Graphics2D big = bi.createGraphics();
	    	
			//	Draw source data into our image.
	    	big.setBackground(Color.white);
	    	// A new TYPE_INT_RGB image starts black, so it is cleared to white first. Areas the
	    	// component leaves unpainted then come out white.
	    	big.clearRect(0,0,bi.getWidth(), bi.getHeight());
	    	comp.paint(big);
	    
	    	// Convert (i.e., compress).
	    	JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
	    	JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bi);
	    	// Quality 1f is the top of the 0..1 range, i.e. the least compression.
	    	param.setQuality(1f, true);
	    	encoder.encode(bi, param);
	    }
	}
	
	
	//--------------------------------------------------------------------------
	// Class MyFileFilter
	//--------------------------------------------------------------------------

	
	/**
	 * Only directories and files with suffices <u>suffices</u> are viewed. 
	 */
	public static class MyFileFilter extends FileFilter {
	
		/**
		 * Matched against the lowercased file name, so suffixes must be lowercase. The array must
		 * not be empty, because defaultSuffix takes the first entry.
		 */
		private String[] suffices;
		private String description;
	
		/**
		 * Only directories and files with suffix <u>suffix</u> are viewed. 
		 */
		private MyFileFilter(String description, String suffix) {
			this(description, new String[] {suffix});
		}
	
		/**
		 * Only directories and files with suffices <u>suff</u> are viewed. 
		 */
		private MyFileFilter(String descr, String[] suff) {
			description = descr;
			suffices = suff;
			
			// The suffixes are appended to the description, e.g. "HTML files *.htm *.html".
			for (int i=0; i<suffices.length; i++)
				description += " *"+suffices[i];
		}
	
		public boolean accept(File f) {
			// Directories are always accepted so the user can navigate into them.
			if (f.isDirectory())
				return true;
			
			String n = f.getName().toLowerCase();
			for(int i=0; i<suffices.length; i++)
				if (n.endsWith(suffices[i]))
					return true;
			
			return false;
		}
	
		public String getDescription() {
			return description;
		}
		
		private String defaultSuffix() {
			return suffices[0];
		}
	}

}
