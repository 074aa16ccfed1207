package client;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Random;

import javax.swing.JOptionPane;

/**
 * OpeningGenerator, reads Sequences and creates Sequences
 */
public class OpeningGenerator {

	/**
	 * The opening lists and the currently selected list
	 */
	private ArrayList<Sequence> openingsLarge, openingsSmall, openingsFavorite, openings;
	
	/**
	 * The game
	 */
	private OthelloGame myGame;
	
	/**
	 * The gui
	 */
	private Gui gui;

	/**
	 * Creates an OpeningGenerator and reads the opening lists
	 * @param gui The gui for communication
	 * @param myGame the game
	 * @param properties game-properties
	 */
	public OpeningGenerator(Gui gui, OthelloGame myGame, Properties properties) {
		this.myGame=myGame;
		this.gui=gui;
		
		openingsLarge = readList("openingslarge.txt");
		System.out.println("Large list contains "+openingsLarge.size()+" openings.");
		openingsSmall = readList("openingssmall.txt");
		System.out.println("Small list contains "+openingsSmall.size()+" openings.");
		openingsFavorite  = readList("openingsfavorite.txt");
		System.out.println("Favorite list contains "+openingsFavorite.size()+" openings.");
		
		// listVersion must be set to LARGE, SMALL or FAVORITE; any other value leaves openings
		// null until setListVersion is called.
		if(properties.getProperty("listVersion").equals("LARGE")) openings=openingsLarge;
		else if(properties.getProperty("listVersion").equals("SMALL")) openings=openingsSmall;
		else if(properties.getProperty("listVersion").equals("FAVORITE")) openings=openingsFavorite;
	}//end constructor
	
	/**
	 * Reads openings-list
	 * @param filename file which to read
	 * @return the openings read from the file
	 */
	private ArrayList<Sequence> readList(String filename) {
	 	ArrayList<Sequence> openings = new ArrayList<Sequence>();
		try(FileReader openingsFile = new FileReader(filename);
			BufferedReader openingsBuffer = new BufferedReader(openingsFile)){
			Parser parser = new Parser();
			String line;
			while(openingsBuffer.ready()){
				line = openingsBuffer.readLine();
				// Resetting for each line keeps the moves of earlier lines out of this sequence.
				parser.reset();
				// Only the first 16 characters of each line are parsed, and they must yield
				// exactly 8 moves. Shorter lines and other mismatches are reported and skipped.
				parser.parseWZebraGame(line.substring(0,Math.min(16,line.length())));
				if(parser .getGame().getSequence().getLength()==8) openings.add(parser.getGame().getSequence());
				else System.err.println("wrong sequence: "+ line);
			}//end while ready
		}//end try
		catch(IOException e){e.printStackTrace();}
		// A missing or unreadable file leaves the list empty or partly filled rather than failing
		// the constructor.
		return openings;
	}//end readList

	/**
	 * Returns chosen position
	 * @param number number of position in the current list
	 * @return position
	 */
	public Sequence getPosition(int number) {
    // number is 1-based, so 1 selects the first entry.
    return openings.get(number -1);
  }//end getPosition

	/**
	 * Returns random position
	 * @return pos, random position
	 */
	public int getRandomPositionNumber() {
		Random random = new Random();
		// Numbers run from 1 to size; the current list must not be empty, since nextInt rejects 0.
		return random.nextInt(openings.size())+1;
	}//end getRandomPositionNumber
	
	/**
	 * Sets list-version
	 * @param version list-version
	 */
	public void setListVersion(OpeningListVersion version) {
		if(version==OpeningListVersion.LARGE) this.openings=openingsLarge;
		else if(version==OpeningListVersion.SMALL) this.openings=openingsSmall;
		else if(version==OpeningListVersion.FAVORITE) this.openings=openingsFavorite;
	}//end setListVersion
	
	/**
	 * Returns chosen position
	 * The four rotations are equal likely chosen
	 * @param number number of position in the current list
	 * @return position
	 */
	public Sequence getRandomizedPosition(int number) {
    Random rand = new Random();
    int direction = rand.nextInt(4);
    // get returns the list's own Sequence, so the direction change stays on the stored entry; the
    // favorites code resets entries to direction 1 before comparing or writing.
    Sequence seq = openings.get(number -1);
		seq.changeDirection(direction);
    return seq;
	}//end getRandomizedPosition
	
	/**
	 * Provides the size of the current list
	 * @return size of the current list
	 */
	public int getListSize() {
		return openings.size();
	}//end getListSize
	
	/**
	 * Provides the size of the requested list
	 * @param version list-version
	 * @return size of the requested list
	 */
	public int getListSize(OpeningListVersion version) {
		int size = 0;
		
		if(version==OpeningListVersion.LARGE) size=openingsLarge.size();
		else if(version==OpeningListVersion.SMALL) size=openingsSmall.size();
		else if(version==OpeningListVersion.FAVORITE) size=openingsFavorite.size();
		
		return size;
	}//end getListSize
	
	/**
	 * Adds a new sequence to favorite openings, if it is not contained in it already
	 * @param sequence the sequence to be added
	 */
	public void addToFavorites(Sequence sequence) {
		// all sequences are internally treated with direction 1
		sequence.changeDirection(1);
		
		// check whether the sequence is already contained in the favorites
		boolean isAlreadyFavorite = false;
		Sequence seq;
		// Every favorite is turned to direction 1 before its string is compared, because stored
		// entries may have been turned by getRandomizedPosition.
		for(int i = 0; i< openingsFavorite.size(); i++) {
			seq = openingsFavorite.get(i);
			seq.changeDirection(1);
			if(sequence.getSequenceString().equals(seq.getSequenceString())) {
				isAlreadyFavorite = true;
			}//end if sequence is already favorite
		}//end for all favorite openings

		if(!isAlreadyFavorite) {
			// The passed object itself is stored, so later direction changes on it also affect the
			// favorite.
			openingsFavorite.add(sequence);
			writeFavoriteList();
			gui.updateListTooltips();
			gui.updateSpinnerRange();
			JOptionPane.showMessageDialog(gui, "Successfully added " + sequence.getSequenceString()+" to your favorites.");
		}//end if sequence was not favorite before
		else {
			JOptionPane.showMessageDialog(gui, "Sequence " + sequence.getSequenceString()+" was already in your favorites.");
		}//end else sequence was favorite
	}//end addToFavorites
	
	/**
	 * Removes a sequence from favorite openings, if it is contained in it
	 * @param sequence the sequence to be removed
	 */
	public void removeFromFavorites(Sequence sequence) {
		// all sequences are internally treated with direction 1
		sequence.changeDirection(1);
		
		// try to find the sequence in the favorites
		boolean found = false;
		int index = 0;
		Sequence seq;
		for(int i = 0; i< openingsFavorite.size(); i++) {
			seq = openingsFavorite.get(i);
			seq.changeDirection(1);
			if(sequence.getSequenceString().equals(seq.getSequenceString())) {
				found = true;
				index = i;
				openingsFavorite.remove(i);
			}//end if sequence matches
		}//end for all favorite openings
		
		// if the sequence was found, save the list
		if(found) {
			writeFavoriteList();
			gui.updateListTooltips();
			JOptionPane.showMessageDialog(gui, "Successfully removed " + sequence.getSequenceString()+" from your favorites.");
			
			// After removal, the entry that followed sits at index, so its 1-based number is
			// index+1. If the last entry went, index equals the new size and selects the new last
			// entry, and emptying the list gives position 0.
			if(openings.equals(openingsFavorite)) {
				if(index == openingsFavorite.size()) {
					gui.setPosition(index);
				}//end if last element in favorite list
				else {
					gui.setPosition(index + 1); 
				}//end else
				
				gui.updateSpinnerRange();
			}//end if currently in favorites mode
		}//end if sequence was favorite
		else {
			JOptionPane.showMessageDialog(gui, "Could not find Sequence " + sequence.getSequenceString()+" in your favorites.");
		}//end else sequence was not favorite before
	}//end removeFromFavorites
	
	/**
	 * writes all favorite openings to the file (overwrites the old file)
	 */
	private void writeFavoriteList() {
		Sequence seq;
		try {
			// Rewrites the whole file in the working directory, one direction-1 sequence string
			// per line.
			FileWriter fileWriter = new FileWriter("openingsfavorite.txt");
			for(int i = 0; i< openingsFavorite.size(); i++) {
				seq = openingsFavorite.get(i);
				seq.changeDirection(1);
				fileWriter.write(seq.getSequenceString());
				if(i!=openingsFavorite.size()-1) {
					// no new line at file end
					fileWriter.write("\n");
				}//end if not at end
			}//end for all favorite openings
			fileWriter.flush();
			fileWriter.close();
		}//end try
		catch(IOException e) {
			e.printStackTrace();
		}//end catch
	}//end writeFavoriteList
	
}//end class OpeningGenerator
