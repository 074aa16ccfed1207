package client;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * MoveHistoryFadeCellRenderer, a Renderer for MoveHistory
 */
class MoveHistoryFadeCellRenderer extends DefaultTableCellRenderer {

	/**
	 * Move-Number
	 */
	int moveNumber = 4;

 /**
	* Returns the Rendered tableCellRendererComponent
	*
	* @return Renderer 
	*/
	@Override
	public Component getTableCellRendererComponent(  JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
    // Each table row holds two moves, the first in column 0, and (row+1)*2-1 is that row's first
    // move number. With moveNumber 5, rows 0-1 are black, row 2 is black in column 0 only, and
    // later cells are gray.
    if (moveNumber%2 != 0) {
      if ((row+1)*2-1 < moveNumber) {
        super.setForeground(Color.BLACK);
      }//endif row..
      else if ((row+1)*2-1 == moveNumber && column == 0) {
        super.setForeground(Color.BLACK);
      }//endelseif row..
      else {
        super.setForeground(Color.GRAY);
      }//end else
    }//end if moveNumber%2 != 0
    else {
      if (row+1 <= moveNumber/2) {
        super.setForeground(Color.BLACK);
      }//end if row+1 <= moveNumber/2
      else {
        super.setForeground(Color.GRAY);
      }//end else
    }//end else
		// The colour must be set before this call, which applies it to unselected cells; selected
		// cells use the table's selection colours.
		return super.getTableCellRendererComponent(    table,
                                                   value,
                                                   isSelected,
                                                   hasFocus,
                                                   row,
                                                   column);

}//end getTableCellRendererComponent


 /**
	* Sets the move-number
	*
	* @param moveNumber move-number
	* @param defaultMoveNumber default move number
	*/
	public void setMoveNumber(int moveNumber, int defaultMoveNumber) {
  	this.moveNumber = moveNumber;
	}//end setMoveNumber
}//end class MoveHistoryFadeCellRenderer
