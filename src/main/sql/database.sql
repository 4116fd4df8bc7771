-- The bundled database (res/raw/database), built by `sqlite3 database ".read database.sql"`.
-- '^' stands where a comma belongs; readers turn it back into ','. muscles_major, muscles_minor and
-- reflexes are ';'-separated lists, and "(None)" is an empty list. Chart rows are kept in roots order.

CREATE TABLE chart_upper (muscle TEXT, innervation TEXT, roots TEXT, bold_roots TEXT, action TEXT, trunk TEXT, cord TEXT, how_to_test TEXT);
INSERT INTO chart_upper VALUES
('Deltoid', 'Axillary', 'C5^ C6', 'C5', 'Arm abduction', 'Upper', 'Posterior', 'The patient holds the arm abducted to 90 degrees^ and the examiner pushes down above the elbow.'),
('Biceps brachii', 'Musculocutaneous', 'C5^ C6', 'C6', 'Elbow flexion^ forearm supination', 'Upper', 'Lateral', 'The patient flexes the supinated forearm^ and the examiner pulls at the wrist.'),
('Brachioradialis', 'Radial', 'C5^ C6', 'C6', 'Elbow flexion', 'Upper', 'Posterior', 'The patient flexes the elbow with the forearm midway between pronation and supination.'),
('Pronator teres', 'Median', 'C6^ C7', 'C6', 'Forearm pronation', 'Upper^ Middle', 'Lateral', 'The patient pronates the forearm with the elbow extended^ against the examiner''s resistance.'),
('Extensor carpi radialis longus', 'Radial', 'C6^ C7', 'C6', 'Wrist extension', 'Upper^ Middle', 'Posterior', 'The patient extends the wrist toward the radial side^ and the examiner presses on the back of the hand.'),
('Flexor carpi radialis', 'Median', 'C6^ C7', 'C7', 'Wrist flexion', 'Upper^ Middle', 'Lateral', 'The patient flexes the wrist toward the radial side against resistance.'),
('Triceps', 'Radial', 'C6^ C7^ C8', 'C7', 'Elbow extension', 'Middle', 'Posterior', 'The patient extends the flexed elbow^ and the examiner resists at the forearm.'),
('Extensor digitorum communis', 'Radial (posterior interosseous)', 'C7^ C8', 'C7', 'Finger extension', 'Middle^ Lower', 'Posterior', 'The patient keeps the fingers extended at the knuckles^ and the examiner presses on the proximal phalanges.'),
('Flexor pollicis longus', 'Median (anterior interosseous)', 'C7^ C8', 'C8', 'Thumb flexion', 'Middle^ Lower', 'Lateral^ Medial', 'The patient bends the tip of the thumb while the examiner holds its proximal phalanx.'),
('Flexor carpi ulnaris', 'Ulnar', 'C7^ C8^ T1', 'C8', 'Wrist flexion^ ulnar deviation', 'Lower', 'Medial', 'The patient flexes the wrist toward the ulnar side^ and the examiner feels the tendon.'),
('Abductor pollicis brevis', 'Median', 'C8^ T1', 'T1', 'Thumb abduction', 'Lower', 'Medial', 'The patient raises the thumb at right angles to the palm against resistance.'),
('First dorsal interosseous', 'Ulnar', 'C8^ T1', 'T1', 'Finger abduction', 'Lower', 'Medial', 'The patient spreads the index finger away from the middle finger against resistance.'),
('Abductor digiti minimi', 'Ulnar', 'C8^ T1', 'T1', 'Finger abduction', 'Lower', 'Medial', 'The patient spreads the little finger against resistance.');

-- Read by the "Action" sort: one row for each action of a muscle.
CREATE TABLE chart_upper_temp AS SELECT * FROM chart_upper;
UPDATE chart_upper_temp SET action = 'Elbow flexion' WHERE muscle = 'Biceps brachii';
UPDATE chart_upper_temp SET action = 'Wrist flexion' WHERE muscle = 'Flexor carpi ulnaris';
INSERT INTO chart_upper_temp SELECT muscle, innervation, roots, bold_roots, 'Forearm supination', trunk, cord, how_to_test FROM chart_upper WHERE muscle = 'Biceps brachii';
INSERT INTO chart_upper_temp SELECT muscle, innervation, roots, bold_roots, 'Wrist ulnar deviation', trunk, cord, how_to_test FROM chart_upper WHERE muscle = 'Flexor carpi ulnaris';

CREATE TABLE chart_lower (muscle TEXT, innervation TEXT, roots TEXT, bold_roots TEXT, action TEXT, plexus TEXT, how_to_test TEXT);
INSERT INTO chart_lower VALUES
('Iliopsoas', 'Femoral', 'L1^ L2^ L3', 'L2', 'Hip flexion', 'Lumbar', 'The patient lies supine and raises the thigh against the examiner''s hand on the knee.'),
('Adductor longus', 'Obturator', 'L2^ L3^ L4', 'L3', 'Hip adduction', 'Lumbar', 'The patient lies supine and brings the legs together against resistance at the knees.'),
('Quadriceps femoris', 'Femoral', 'L2^ L3^ L4', 'L4', 'Knee extension', 'Lumbar', 'The patient straightens the flexed knee^ and the examiner resists at the shin.'),
('Tibialis anterior', 'Deep peroneal', 'L4^ L5', 'L4', 'Ankle dorsiflexion', 'Sacral', 'The patient lifts the foot up at the ankle^ and the examiner presses down on the dorsum.'),
('Gluteus medius', 'Superior gluteal', 'L4^ L5^ S1', 'L5', 'Hip abduction', 'Sacral', 'The patient lies on the side and abducts the upper leg against resistance.'),
('Tibialis posterior', 'Tibial', 'L4^ L5^ S1', 'L5', 'Ankle inversion^ plantar flexion', 'Sacral', 'The patient turns the plantar flexed foot inward against resistance.'),
('Extensor hallucis longus', 'Deep peroneal', 'L5^ S1', 'L5', 'Big toe extension', 'Sacral', 'The patient lifts the big toe^ and the examiner presses down on it.'),
('Extensor digitorum brevis', 'Deep peroneal', 'L5^ S1', 'S1', 'Toe extension', 'Sacral', 'The patient lifts the toes^ and the examiner feels the muscle belly on the lateral dorsum of the foot.'),
('Peroneus longus', 'Superficial peroneal', 'L5^ S1', 'L5', 'Ankle eversion', 'Sacral', 'The patient turns the foot outward against resistance at its lateral border.'),
('Biceps femoris', 'Sciatic', 'L5^ S1^ S2', 'S1', 'Knee flexion', 'Sacral', 'The patient lies prone and bends the knee against resistance at the heel.'),
('Gastrocnemius', 'Tibial', 'S1^ S2', 'S1', 'Ankle plantar flexion^ knee flexion', 'Sacral', 'The patient stands and rises on the toes of one foot several times.'),
('Abductor hallucis', 'Tibial (medial plantar)', 'S1^ S2', 'S1', 'Big toe abduction', 'Sacral', 'The patient moves the big toe away from the other toes^ and the examiner feels the muscle at the medial foot.');

CREATE TABLE chart_lower_temp AS SELECT * FROM chart_lower;
UPDATE chart_lower_temp SET action = 'Ankle inversion' WHERE muscle = 'Tibialis posterior';
UPDATE chart_lower_temp SET action = 'Ankle plantar flexion' WHERE muscle = 'Gastrocnemius';
INSERT INTO chart_lower_temp SELECT muscle, innervation, roots, bold_roots, 'Ankle plantar flexion', plexus, how_to_test FROM chart_lower WHERE muscle = 'Tibialis posterior';
INSERT INTO chart_lower_temp SELECT muscle, innervation, roots, bold_roots, 'Knee flexion', plexus, how_to_test FROM chart_lower WHERE muscle = 'Gastrocnemius';

CREATE TABLE localizations_upper (localization TEXT, category TEXT, muscles_major TEXT, muscles_minor TEXT, sensory_distribution TEXT, reflexes TEXT);
INSERT INTO localizations_upper VALUES
('C5', 'Root', 'Deltoid; Biceps brachii', 'Brachioradialis', 'Lateral upper arm', 'Biceps; Brachioradialis'),
('C6', 'Root', 'Biceps brachii; Brachioradialis; Pronator teres; Extensor carpi radialis longus', 'Deltoid; Flexor carpi radialis; Triceps', 'Lateral forearm^ thumb and index finger', 'Biceps; Brachioradialis'),
('C7', 'Root', 'Triceps; Flexor carpi radialis; Extensor digitorum communis', 'Pronator teres; Extensor carpi radialis longus; Flexor pollicis longus; Flexor carpi ulnaris', 'Middle finger', 'Triceps'),
('C8', 'Root', 'Flexor carpi ulnaris; Flexor pollicis longus; First dorsal interosseous; Abductor digiti minimi', 'Extensor digitorum communis; Abductor pollicis brevis; Triceps', 'Little finger and medial hand', 'Finger flexors'),
('T1', 'Root', 'Abductor pollicis brevis; First dorsal interosseous; Abductor digiti minimi', 'Flexor carpi ulnaris', 'Medial forearm', '(None)'),
('Upper trunk', 'Trunk', 'Deltoid; Biceps brachii; Brachioradialis', 'Pronator teres; Extensor carpi radialis longus; Flexor carpi radialis', 'Lateral arm^ forearm and thumb', 'Biceps; Brachioradialis'),
('Middle trunk', 'Trunk', 'Triceps; Extensor digitorum communis', 'Pronator teres; Flexor carpi radialis; Extensor carpi radialis longus; Flexor pollicis longus', 'Middle finger', 'Triceps'),
('Lower trunk', 'Trunk', 'Flexor carpi ulnaris; Flexor pollicis longus; Abductor pollicis brevis; First dorsal interosseous; Abductor digiti minimi', 'Extensor digitorum communis; Triceps', 'Medial forearm and hand', 'Finger flexors'),
('Lateral cord', 'Cord', 'Biceps brachii; Pronator teres; Flexor carpi radialis', 'Flexor pollicis longus', 'Lateral forearm and lateral palm', 'Biceps'),
('Posterior cord', 'Cord', 'Deltoid; Triceps; Brachioradialis; Extensor carpi radialis longus; Extensor digitorum communis', '(None)', 'Lateral and back of the arm^ back of the forearm and hand', 'Triceps; Brachioradialis'),
('Medial cord', 'Cord', 'Flexor carpi ulnaris; Abductor pollicis brevis; First dorsal interosseous; Abductor digiti minimi', 'Flexor pollicis longus', 'Medial forearm and hand', 'Finger flexors'),
('Axillary', 'Nerve', 'Deltoid', '(None)', 'Lateral upper arm over the deltoid', '(None)'),
('Musculocutaneous', 'Nerve', 'Biceps brachii', '(None)', 'Lateral forearm', 'Biceps'),
('Radial - axilla', 'Nerve', 'Triceps; Brachioradialis; Extensor carpi radialis longus; Extensor digitorum communis', '(None)', 'Back of the arm^ forearm and lateral hand', 'Triceps; Brachioradialis'),
('Radial - spiral groove', 'Nerve', 'Brachioradialis; Extensor carpi radialis longus; Extensor digitorum communis', '(None)', 'Dorsolateral hand', 'Brachioradialis'),
('Median - forearm', 'Nerve', 'Pronator teres; Flexor carpi radialis; Flexor pollicis longus; Abductor pollicis brevis', '(None)', 'Lateral palm^ thumb^ index and middle fingers', '(None)'),
('Median - wrist', 'Nerve', 'Abductor pollicis brevis', '(None)', 'Thumb^ index and middle fingers', '(None)'),
('Ulnar - elbow', 'Nerve', 'Flexor carpi ulnaris; First dorsal interosseous; Abductor digiti minimi', '(None)', 'Medial hand^ palm and back^ and little finger', '(None)'),
('Ulnar - wrist', 'Nerve', 'First dorsal interosseous; Abductor digiti minimi', '(None)', 'Medial palm and little finger', '(None)'),
('Superficial radial', 'Nerve', '(None)', '(None)', 'Dorsolateral hand', '(None)'),
('Lateral antebrachial cutaneous', 'Nerve', '(None)', '(None)', 'Lateral forearm', '(None)'),
('Medial antebrachial cutaneous', 'Nerve', '(None)', '(None)', 'Medial forearm', '(None)'),
('Medial brachial cutaneous', 'Nerve', '(None)', '(None)', 'Medial upper arm', '(None)');

CREATE TABLE localizations_lower (localization TEXT, category TEXT, muscles_major TEXT, muscles_minor TEXT, sensory_distribution TEXT, reflexes TEXT);
INSERT INTO localizations_lower VALUES
('L2', 'Root', 'Iliopsoas', 'Adductor longus; Quadriceps femoris', 'Upper anterior thigh', '(None)'),
('L3', 'Root', 'Adductor longus; Quadriceps femoris', 'Iliopsoas', 'Lower anterior and medial thigh', 'Knee jerk'),
('L4', 'Root', 'Quadriceps femoris; Tibialis anterior', 'Adductor longus; Tibialis posterior; Gluteus medius', 'Medial shin and calf', 'Knee jerk'),
('L5', 'Root', 'Tibialis anterior; Extensor hallucis longus; Gluteus medius; Tibialis posterior; Peroneus longus; Extensor digitorum brevis', 'Biceps femoris', 'Lateral shin and dorsum of the foot', '(None)'),
('S1', 'Root', 'Gastrocnemius; Biceps femoris; Abductor hallucis', 'Peroneus longus; Extensor hallucis longus; Gluteus medius; Extensor digitorum brevis', 'Lateral foot and sole', 'Ankle jerk'),
('S2', 'Root', 'Abductor hallucis', 'Gastrocnemius; Biceps femoris', 'Back of the thigh and calf', 'Ankle jerk'),
('Lumbar plexus', 'Plexus', 'Iliopsoas; Adductor longus; Quadriceps femoris', '(None)', 'Anterior and medial thigh^ medial shin', 'Knee jerk'),
('Sacral plexus', 'Plexus', 'Gluteus medius; Biceps femoris; Tibialis anterior; Extensor hallucis longus; Extensor digitorum brevis; Peroneus longus; Tibialis posterior; Gastrocnemius; Abductor hallucis', '(None)', 'Back of the thigh^ leg below the knee but the medial shin^ and foot', 'Ankle jerk'),
('Femoral - above inguinal ligament', 'Nerve', 'Iliopsoas; Quadriceps femoris', '(None)', 'Anterior thigh and medial shin', 'Knee jerk'),
('Femoral - below inguinal ligament', 'Nerve', 'Quadriceps femoris', '(None)', 'Anterior thigh and medial shin', 'Knee jerk'),
('Obturator', 'Nerve', 'Adductor longus', '(None)', 'Medial thigh', '(None)'),
('Superior gluteal', 'Nerve', 'Gluteus medius', '(None)', '(None)', '(None)'),
('Sciatic', 'Nerve', 'Biceps femoris; Tibialis anterior; Extensor hallucis longus; Extensor digitorum brevis; Peroneus longus; Tibialis posterior; Gastrocnemius; Abductor hallucis', '(None)', 'Leg below the knee but the medial shin^ and foot', 'Ankle jerk'),
('Common peroneal', 'Nerve', 'Tibialis anterior; Extensor hallucis longus; Extensor digitorum brevis; Peroneus longus', '(None)', 'Lateral shin and dorsum of the foot', '(None)'),
('Deep peroneal', 'Nerve', 'Tibialis anterior; Extensor hallucis longus; Extensor digitorum brevis', '(None)', 'Web space between the first and second toes', '(None)'),
('Superficial peroneal', 'Nerve', 'Peroneus longus', '(None)', 'Lateral shin and dorsum of the foot', '(None)'),
('Tibial - lower leg', 'Nerve', 'Gastrocnemius; Tibialis posterior; Abductor hallucis', '(None)', 'Sole of the foot', 'Ankle jerk'),
('Tibial - tarsal tunnel', 'Nerve', 'Abductor hallucis', '(None)', 'Sole of the foot', '(None)'),
('Lateral femoral cutaneous', 'Nerve', '(None)', '(None)', 'Lateral thigh', '(None)'),
('Posterior cutaneous nerve of the thigh', 'Nerve', '(None)', '(None)', 'Back of the thigh', '(None)'),
('Saphenous', 'Nerve', '(None)', '(None)', 'Medial shin and medial foot', '(None)'),
('Sural', 'Nerve', '(None)', '(None)', 'Lateral foot and heel', '(None)');
